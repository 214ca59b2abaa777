// Stand-in for RongCloud's ImageMessage (no RongCloud service here): a image message content; only its extra is read.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
}
