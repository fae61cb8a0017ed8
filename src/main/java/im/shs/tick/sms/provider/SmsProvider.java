/*
 * Common contract for each gateway: send one message and return its outcome.
 */
package im.shs.tick.sms.provider;

import im.shs.tick.sms.common.SmsParam;
import im.shs.tick.sms.common.SmsResult;

public interface SmsProvider {
    SmsResult send(SmsParam param);
}
