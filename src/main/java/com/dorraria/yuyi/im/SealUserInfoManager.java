/*
 * Reads contacts, groups and group members from a per-user SQLite file held in one
 * SQLiteOpenHelper. openDB picks the file from the IM login id and closeDB drops it. Every query
 * runs under the manager's lock and returns empty or null while no file is open. getAllUserInfo
 * copies the saved contacts and groups into the IM kit's caches. The callback variants queue the
 * query on one worker thread and post the answer to the main looper.
 */
package com.dorraria.yuyi.im;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorraria.yuyi.im.db.Friend;
import com.dorraria.yuyi.im.db.GroupMember;
import com.dorraria.yuyi.im.db.Groups;
import com.dorraria.yuyi.v2.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * The signed-in translator's id and the user database: the contacts, groups and group members
 * known to this user, one database per IM user. Look-ups before openDB find nothing. The look-ups
 * with a ResultCallback run off the main thread and answer on it.
 */
public class SealUserInfoManager {

    /**
     * Rebuilt by getInstance whenever the application context changes.
     */
    private static SealUserInfoManager sInstance;

    /**
     * The signed-in translator's id: the saved one until a login sets it.
     */
    public String trID = ConfigHelper.INSTANCE.getTrId();

    private final Context mContext;
    /**
     * Posts callback answers onto the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker, so callback look-ups run one at a time in the order they were asked.
     */
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    /**
     * Null while closed, and every query checks this first.
     */
    private UserDb mDb;

    /**
     * The code here only ever calls onSuccess, passing null when nothing matches.
     */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(String errString);
    }

    private SealUserInfoManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * One manager per application.
     */
    public static synchronized SealUserInfoManager getInstance() {
        // Needs App.sInstance to be set, which App.onCreate does before anything else.
        if (sInstance == null || sInstance.mContext != App.sInstance.getApplicationContext()) {
            sInstance = new SealUserInfoManager(App.sInstance);
        }
        return sInstance;
    }

    /**
     * Opens the database of the connected IM user (of the translator while no IM user is known);
     * another user's database closes.
     */
    public synchronized void openDB() {
        // The login id wins when it is not empty. Login id "u42" gives "seal_u42.db"; an empty
        // login id with trID "77" gives "seal_77.db".
        String user = TextUtils.isEmpty(ConfigHelper.INSTANCE.getLoginId()) ? trID : ConfigHelper.INSTANCE.getLoginId();
        String name = "seal_" + user + ".db";
        // The same user's file is already open, so it is kept as is.
        if (mDb != null && name.equals(mDb.getDatabaseName())) {
            return;
        }
        // Another user's helper is closed before the switch, so only one file is open at a time.
        closeDB();
        // SQLiteOpenHelper opens the file lazily, on the first getReadableDatabase call, and runs
        // onCreate then if the file is new.
        mDb = new UserDb(mContext, name);
    }

    public synchronized void closeDB() {
        if (mDb != null) {
            mDb.close();
            mDb = null;
        }
    }

    /**
     * Hands every saved contact and group to the IM kit's user info cache, so the conversation
     * list shows their names and portraits, and returns the contacts.
     */
    public List<Friend> getAllUserInfo() {
        // A null where reads every row.
        List<Friend> friends = queryFriends(null, null);
        for (Friend friend : friends) {
            // An empty portrait becomes a null Uri, which leaves the IM kit to show its default
            // image.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUserId(), friend.getName(),
                    TextUtils.isEmpty(friend.getPortraitUri()) ? null : Uri.parse(friend.getPortraitUri())));
        }
        for (Groups groups : queryGroups(null, null)) {
            RongIM.getInstance().refreshGroupInfoCache(new Group(groups.getUserId(), groups.getName(),
                    TextUtils.isEmpty(groups.getPortraitUri()) ? null : Uri.parse(groups.getPortraitUri())));
        }
        return friends;
    }

    public Friend getFriendByID(String userId) {
        // The first matching row, or null.
        return first(queryFriends("user_id = ?", userId));
    }

    public Friend getFriendByCode(String code) {
        return first(queryFriends("code = ?", code));
    }

    public void getFriendByCode(final String code, final ResultCallback<Friend> callback) {
        // Runs on the worker; the answer, null if there is no match, arrives on the main thread.
        mWorker.execute(() -> answer(callback, getFriendByCode(code)));
    }

    public Groups getGroupsByName(String name) {
        return first(queryGroups("name = ?", name));
    }

    public void getGroupsByCode(final String code, final ResultCallback<Groups> callback) {
        mWorker.execute(() -> answer(callback, first(queryGroups("code = ?", code))));
    }

    public synchronized GroupMember getGroupMember(String groupId, String userId) {
        // A closed database or a missing key gives null without querying.
        if (mDb == null || groupId == null || userId == null) {
            return null;
        }
        try (Cursor c = mDb.getReadableDatabase().rawQuery(
                "SELECT group_id, user_id, name, display_name, portrait_uri FROM group_member WHERE group_id = ? AND user_id = ?",
                new String[]{groupId, userId})) {
            // The columns are read in the order the SELECT lists them, which is the GroupMember
            // argument order.
            return c.moveToFirst() ? new GroupMember(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)) : null;
        }
    }

    /**
     * The portrait to show for a user: the one the user info carries, else the saved contact's,
     * else null (the image loader's default).
     */
    public String getPortraitUri(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }
        // A present but empty Uri counts as no portrait, so the saved contact is tried next.
        if (userInfo.getPortraitUri() != null && !TextUtils.isEmpty(userInfo.getPortraitUri().toString())) {
            return userInfo.getPortraitUri().toString();
        }
        Friend friend = getFriendByID(userInfo.getUserId());
        return friend == null || TextUtils.isEmpty(friend.getPortraitUri()) ? null : friend.getPortraitUri();
    }

    private <T> void answer(ResultCallback<T> callback, T result) {
        // Only onSuccess is posted, even when the result is null.
        mHandler.post(() -> callback.onSuccess(result));
    }

    private static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private synchronized List<Friend> queryFriends(String where, String arg) {
        List<Friend> list = new ArrayList<>();
        // A filter with a null argument matches nothing instead of binding a null value.
        if (mDb == null || (where != null && arg == null)) {
            return list;
        }
        // The column order here sets the getString and getInt indexes below.
        try (Cursor c = mDb.getReadableDatabase().query("friend",
                new String[]{"user_id", "name", "portrait_uri", "display_name", "code", "user_type"},
                where, where == null ? null : new String[]{arg}, null, null, null)) {
            while (c.moveToNext()) {
                list.add(new Friend(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5)));
            }
        }
        return list;
    }

    private synchronized List<Groups> queryGroups(String where, String arg) {
        List<Groups> list = new ArrayList<>();
        if (mDb == null || (where != null && arg == null)) {
            return list;
        }
        // Same pattern as queryFriends; the columns map to the four Groups arguments in order.
        try (Cursor c = mDb.getReadableDatabase().query("groups",
                new String[]{"group_id", "name", "portrait_uri", "code"},
                where, where == null ? null : new String[]{arg}, null, null, null)) {
            while (c.moveToNext()) {
                list.add(new Groups(c.getString(0), c.getString(1), c.getString(2), c.getString(3)));
            }
        }
        return list;
    }

    private static class UserDb extends SQLiteOpenHelper {

        UserDb(Context context, String name) {
            // Version 1 with no cursor factory; a new file gets the tables from onCreate.
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // user_type is read with getInt, and the NOT NULL DEFAULT 0 keeps it numeric.
            db.execSQL("CREATE TABLE friend (user_id TEXT PRIMARY KEY, name TEXT, portrait_uri TEXT, display_name TEXT, code TEXT, user_type INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE groups (group_id TEXT PRIMARY KEY, name TEXT, portrait_uri TEXT, code TEXT)");
            // The composite key allows a user one row per group.
            db.execSQL("CREATE TABLE group_member (group_id TEXT, user_id TEXT, name TEXT, display_name TEXT, portrait_uri TEXT, PRIMARY KEY (group_id, user_id))");
        }

        /**
         * Kept empty; with the version fixed at 1 in the constructor, it is not called.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
