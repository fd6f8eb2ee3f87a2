package com.jniwrapper.win32.ie;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Pages for the tests: html in temp files, and an http server on 127.0.0.1. */
public class Pages
{
    /** A temp file holding the html. */
    public static File file(String html) throws IOException
    {
        File file = File.createTempFile("page", ".html");
        file.deleteOnExit();
        Files.write(file.toPath(), html.getBytes("UTF-8"));
        return file;
    }

    /** The file: URL of a temp file holding the html. */
    public static String page(String html) throws IOException
    {
        return file(html).toURI().toString();
    }

    /** A started server on a free port of 127.0.0.1 that hands every request to the handler. */
    public static HttpServer serve(HttpHandler handler) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The request's body as UTF-8 text. */
    public static String body(HttpExchange exchange) throws IOException
    {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        for (int b; (b = in.read()) != -1; )
        {
            body.write(b);
        }
        return body.toString("UTF-8");
    }

    public static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException
    {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
