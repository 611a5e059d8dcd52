package app.res.ids;

import app.lazy.Vector3;

public class CacheSettings extends Vector3 {
    /**
     * All fields start at zero until a caller assigns them.
     */
    public int loadingLayout;
    public int level;
    public int followedIcon;
    public int unfollowedIcon;
    public int avatarPlaceholder;
    public int emptyIcon;
}
