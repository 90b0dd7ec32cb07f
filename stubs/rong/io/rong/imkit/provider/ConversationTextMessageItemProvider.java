// Stand-in for the unserved RongCloud IM kit: the text-message template handed to RongIM.registerMessageTemplate.
package io.rong.imkit.provider;

public class ConversationTextMessageItemProvider {
}
