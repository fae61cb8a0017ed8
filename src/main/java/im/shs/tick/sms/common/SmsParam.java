/*
 * Serializable request for one SMS send: recipients, template, template parameters, signature and
 * optional provider choice.
 */
package im.shs.tick.sms.common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class SmsParam implements Serializable {
    /**
     * When null, SmsExchanger sends through the default provider from SmsProperties.
     */
    private SmsProviderType provider;

    private List<String> mobiles;

    private String templateCode;

    private String templateContent;

    private Map<String,Object> params;

    private String signName;
}
