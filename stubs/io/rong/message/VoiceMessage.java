// Stand-in for RongCloud's VoiceMessage (no RongCloud service here): a voice message content; only its extra is read.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
}
