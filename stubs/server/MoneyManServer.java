// Stand-in for MoneyMan's web service: keeps comments and each user's statements in memory.
package server;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;

public final class MoneyManServer implements HttpHandler
{
  public final HttpServer http;
  public final Vector comments = new Vector();
  final Hashtable statements = new Hashtable();

  public MoneyManServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    http.createContext("/", this);
    http.start();
  }

  public static void main(String[] args) throws IOException {
    new MoneyManServer(Integer.parseInt(args[0]));
  }

  public void handle(HttpExchange exchange) throws IOException {
    DataInputStream in = new DataInputStream(exchange.getRequestBody());
    String user = exchange.getRequestURI().getQuery();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    if (user == null) {
      comments.add(in.readUTF() + ": " + in.readUTF());
      System.out.println("Comment from " + comments.lastElement());
    } else if (exchange.getRequestMethod().equals("POST")) {
      for (int b = in.read(); b >= 0; b = in.read()) body.write(b);
      statements.put(user, body.toByteArray());
      System.out.println(user + ": " + body.size() + " bytes of statements");
      body.reset();
    } else {
      body.write(statements.containsKey(user) ? (byte[])statements.get(user) : new byte[1]);
    }
    exchange.sendResponseHeaders(200, body.size());
    body.writeTo(exchange.getResponseBody());
    exchange.close();
  }
}
