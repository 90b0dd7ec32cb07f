// Stand-in for the unserved RongCloud IM library (imlib): a conversation and its type.
package io.rong.imlib.model;

/**
 * Holds a conversation's type, target id and title, all fixed at construction.
 */
public class Conversation {
    public enum ConversationType {
        PRIVATE(1), GROUP(3), SYSTEM(6);

        private final int value;

        ConversationType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public String getTargetId() { return targetId; }
    public String getConversationTitle() { return conversationTitle; }
}
