// Stand-in for the unserved RongCloud push library: the channel a notification came through.
package io.rong.push;

public enum PushType { RONG }
