/*
 * Resource kinds, each with an integer code that here equals its ordinal, from UNKNOWN 0 to AVATAR
 * 4.
 */
package app.games;

public enum ResourceType {
    UNKNOWN(0),
    GAMES(1),
    ACCOUNT(2),
    GAMEDATA(3),
    AVATAR(4);

    public final int code;
    ResourceType(int code) { this.code = code; }
}
