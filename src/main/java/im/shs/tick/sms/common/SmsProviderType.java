/*
 * Selectable SMS providers, each tied to the Spring bean name under which its SmsProvider is
 * registered and looked up.
 */
package im.shs.tick.sms.common;

public enum SmsProviderType {
    aliyun("aliyunSmsProvider"),
    chuanglan("chuanglanSmsProvider"),
    mohe("moheSmsProvider"),
    rcs("rcsSmsProvider");
    private String providerName;

    private SmsProviderType(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderName() {
        return providerName;
    }
}
