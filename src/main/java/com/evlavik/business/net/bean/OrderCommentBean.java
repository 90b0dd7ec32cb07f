/*
 * Holds one comment and its reply as getter and setter pairs; the times are strings and only the
 * score is numeric.
 */
package com.evlavik.business.net.bean;

/**
 * A user's comment on an order and the shop's reply (reply empty until answered).
 */
public class OrderCommentBean {

    private String nickname;
    private String comment;
    private String commentTime;
    /**
     * No range check is applied here, and the score reads 0 when unset.
     */
    private int score;
    /**
     * Whether the shop has answered is read from reply; replyTime carries no meaning before a
     * reply exists.
     */
    private String reply;
    private String replyTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
