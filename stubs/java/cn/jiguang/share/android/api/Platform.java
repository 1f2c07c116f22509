/* Stand-in for JShare (not served here): the share target an action was run on. */
package cn.jiguang.share.android.api;

public final class Platform {

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
