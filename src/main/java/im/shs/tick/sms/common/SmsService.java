/*
 * Send entry point without a result; SmsExchanger's implementation discards the success flag.
 */
package im.shs.tick.sms.common;

public interface SmsService {
    void sendSms(SmsParam smsParam);
}
