// Stand-in for RongCloud's RichContentMessage (no RongCloud service here): a rich message content; only its extra is read.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {
}
