/*
 * Stand-in for the joke service (micro.jokes.example/wnl-center/home/getJoke): answers every GET
 * with the reply kept in jokes.json, {"code":1000,"data":[{"content":...},...]}.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public final class JokeService {

    static void register(HttpServer server) throws IOException {
        String reply;
        try (InputStream in = JokeService.class.getResourceAsStream("jokes.json")) {
            reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        server.createContext("/wnl-center/home/getJoke", exchange -> StandInServer.reply(exchange, 200, reply));
    }
}
