// Stand-in for the Aliyun, Chuanglan, Mohe and RCS SMS gateways; arguments: port, account, secret
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.util.*;
import java.util.regex.*;

public class SmsGateway {
    static String request;

    static String field(String names) {
        Matcher m = Pattern.compile("(?i)\\b(" + names + ")\"?[=:]\"?(\\{.*?}|[^\"&]*)").matcher(request);
        return m.find() ? m.group(2) : "";
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", x -> {
            String query = "" + x.getRequestURI().getRawQuery();
            request = URLDecoder.decode(query, "UTF-8") + new String(x.getRequestBody().readAllBytes(), "UTF-8");
            boolean aliyun = query.contains("Signature="); // Signature not checked
            String msg = field("msg"), sign = field("SignName") + msg.replaceFirst("\u3010(.*)\u3011.*|.*", "$1");
            String text = msg.replaceFirst("\u3010.*\u3011", "") + field("content") + field("TemplateCode") + " " + field("TemplateParam");
            String mobiles = field("phone|PhoneNumbers");
            boolean ok = field("account|AccessKeyId").equals(args[1]) && (aliyun || field("password").equals(args[2]))
                    && !sign.isEmpty() && !text.startsWith(" ") && mobiles.matches("1[3-9]\\d{9}(,1[3-9]\\d{9})*");
            if (ok) System.out.println(mobiles + " <- \u3010" + sign + "\u3011" + text);
            byte[] answer = ((aliyun ? "{\"Code\":\"" + (ok ? "OK" : "isv.INVALID_PARAMETERS") + "\",\"BizId\":\""
                    : "{\"code\":\"" + (ok ? 0 : 103) + "\",\"msgId\":\"") + UUID.randomUUID() + "\"}").getBytes();
            x.getResponseHeaders().add("Content-Type", "application/json");
            x.sendResponseHeaders(200, answer.length);
            x.getResponseBody().write(answer);
            x.close();
        });
        server.start();
    }
}
