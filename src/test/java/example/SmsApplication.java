/*
 * Starts the Spring Boot context, builds an SmsParam from the command-line arguments and prints
 * the result of SmsExchanger.exchange.
 */
package example;

import im.shs.tick.sms.common.*;
import im.shs.tick.sms.exchanger.SmsExchanger;

import java.util.*;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SmsApplication {
    public static void main(String[] args) {
        System.out.println(SpringApplication.run(SmsApplication.class).getBean(SmsExchanger.class).exchange(param(args)));
    }

    /**
     * Expects four arguments: a provider name (empty means none), comma-separated mobiles,
     * template text used as both code and content, and one key=value param, e.g. "code=1" gives
     * {code=1}. Fewer arguments, or a param without "=", throw an out-of-bounds exception, and an
     * unknown provider name makes valueOf throw.
     */
    static SmsParam param(String... args) {
        SmsParam param = new SmsParam();
        param.setProvider(args[0].isEmpty() ? null : SmsProviderType.valueOf(args[0]));
        param.setMobiles(List.of(args[1].split(",")));
        param.setTemplateCode(args[2]);
        param.setTemplateContent(args[2]);
        param.setParams(Map.of(args[3].split("=")[0], args[3].split("=")[1]));
        return param;
    }
}
