/*
 * Immutable outcome of one SMS send, holding only a success flag.
 */
package im.shs.tick.sms.common;

import lombok.Value;

@Value
public class SmsResult {
    boolean success;
}
