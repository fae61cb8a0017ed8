/*
 * Posts an SMS to a fixed url with a body map built per message by a subclass-supplied function;
 * success means the reply's code field is the string "0".
 */
package im.shs.tick.sms.provider;

import im.shs.tick.sms.common.SmsParam;
import im.shs.tick.sms.common.SmsResult;

import java.util.Map;
import java.util.function.Function;

import lombok.RequiredArgsConstructor;

import org.springframework.util.PropertyPlaceholderHelper;
import org.springframework.web.client.RestTemplate;

@RequiredArgsConstructor
public class HttpSmsProvider implements SmsProvider {
    private final String url;
    private final Function<SmsParam, Map<String, Object>> body;

    /**
     * Replaces each ${name} with that params value; a name absent from params yields the text
     * "null".
     */
    protected static String content(SmsParam param) {
        return new PropertyPlaceholderHelper("${", "}").replacePlaceholders(param.getTemplateContent(),
                name -> String.valueOf(param.getParams().get(name)));
    }

    @Override
    public SmsResult send(SmsParam param) {
        return new SmsResult("0".equals(new RestTemplate().postForObject(url, body.apply(param), Map.class).get("code")));
    }
}
