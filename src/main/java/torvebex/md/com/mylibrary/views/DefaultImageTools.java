/*
 * Caches default bitmaps in static fields. Each getter decodes its drawable through ImageUtils on
 * its first call and returns that same Bitmap on later calls for as long as the class stays
 * loaded. The Context argument matters only on the loading call; later calls ignore it. If loading
 * yields null, the field stays null and the next call tries again. DefaultErrorMaskView takes its
 * error icon and its default empty icon from here.
 */
package torvebex.md.com.mylibrary.views;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.sohu.sdk.common.toolbox.ImageUtils;

import torvebex.md.com.mylibrary.R;

/**
 * 获取要显示的图片.
 */
public class DefaultImageTools {
    /**
     * Filled by getNoticeErrorBitmap from no_net; DefaultErrorMaskView shows it in the error
     * state.
     */
    private static Bitmap mNoticeErrorBitmap;

    /**
     * Filled by getNoticeEmptyBitmap; DefaultErrorMaskView uses it when no icon resource id is
     * set.
     */
    private static Bitmap mNoticeEmptyBitmap;

    private static Bitmap mHotPointDefaultBitmap;

    /**
     * Filled by getOfflineApkDefaultBitmap.
     */
    private static Bitmap mOfflneApkDefaultBitmap;

    private static Bitmap mPersonalPluginDefaultBitmap;

    private static Bitmap mMessageOverdueBitmap;

    private static Bitmap mOfflineEmptyBitmap;

    private static Bitmap mChannelCateDefaultBitmap;

    private static Bitmap mBlackRectDefaultBitmap;

    private static Bitmap mSearchVideoDefaultBitmap;

    /**
     * This field and the next are both filled from pic_user by separate getters, so they hold two
     * distinct Bitmaps of one drawable.
     */
    private static Bitmap mUserIconBitmap;

    private static Bitmap mUserCenterIconBitmap;

    private static Bitmap mChannelCateRankDefaultBitmap;

    private static Bitmap mDetailDefaultBitmap;

    private static Bitmap mSeriesCannotDownloadBitmap;

    private static Bitmap mSeriesDownloadDefaultBitmap;

    private static Bitmap mSeriesDownloadedDefaultBitmap;

    private static Bitmap mTagGroupIconBitmap;

    private static Bitmap mVideoDetailDefaultBitmap;

    private static Bitmap mFunctionIconBitmap;

    private static Bitmap mPersonalPluginIconBitmap;
    private static Bitmap mPgcLevelIconBitmap;

    private static Bitmap mOfflineLocalDiskBitmap;

    private static Bitmap mOfflineOtherRouterBitmap;
    private static Bitmap mFreeflowAdapterBitmap;
    private static Bitmap mFoundIconBitmap;
    private static Bitmap mLocalEmptyBitmap;
    /**
     * Filled by getRcommandItemDefaultBitmap from logo_video_default, the same drawable that
     * getSearchItemBitmap loads into its own field.
     */
    private static Bitmap mRecommandDefaultBitmap;
    private static Bitmap mGameIconDefaultBitmap;

    /**
     * get the error default bitmap
     *
     * @param context
     * @return
     */
    public static Bitmap getNoticeErrorBitmap(Context context) {
        // The first call decodes no_net; every later call, whatever Context it passes, returns
        // that same object.
        if (null == mNoticeErrorBitmap) {
            mNoticeErrorBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.no_net);
        }
        return mNoticeErrorBitmap;
    }


    /**
     * get the empty default  bitmap
     *
     * @param context
     * @return
     */
    public static Bitmap getNoticeEmptyBitmap(Context context) {
        // The same lazy load for wushuju. The returned object is shared by every caller, including
        // each DefaultErrorMaskView that shows the default empty icon.
        if (null == mNoticeEmptyBitmap) {
            mNoticeEmptyBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.wushuju);
        }
        return mNoticeEmptyBitmap;
    }

    /**
     * get the hot point item default bitmap
     *
     * @param context
     * @return
     */
    public static Bitmap getHotPointItemBitmap(Context context) {
        // Decodes default_hot_item_image on the first call only.
        if (null == mHotPointDefaultBitmap) {
            mHotPointDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.default_hot_item_image);
        }
        return mHotPointDefaultBitmap;
    }

    /**
     * get the offline empty default bitmap
     *
     * @param context
     * @return
     */
    public static Bitmap getOfflineEmptyBitmap(Context context) {
        // Decodes defaultposter_offline once; a null result leaves the field empty, so the next
        // call decodes again.
        if (null == mOfflineEmptyBitmap) {
            mOfflineEmptyBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.defaultposter_offline);
        }
        return mOfflineEmptyBitmap;
    }

    /**
     * get the offline apk default bitmap
     *
     * @param context
     * @return
     */
    public static Bitmap getOfflineApkDefaultBitmap(Context context) {
        // Decodes personal_app_default once and keeps it for later calls.
        if (null == mOfflneApkDefaultBitmap) {
            mOfflneApkDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.personal_app_default);
        }
        return mOfflneApkDefaultBitmap;
    }

    /**
     * get the personal plugin default bitmap
     *
     * @param context
     * @return
     */
    public static Bitmap getPersonalPluginDefaultBitmap(Context context) {
        // Decodes personal_icon_default once and keeps it for later calls.
        if (null == mPersonalPluginDefaultBitmap) {
            mPersonalPluginDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.personal_icon_default);
        }
        return mPersonalPluginDefaultBitmap;
    }

    /**
     * get the message datetime overdue default bitmap
     *
     * @param context
     * @return
     */
    public static Bitmap getMessageOverdueBitmap(Context context) {
        // Decodes pic_comment_overdue once and keeps it for later calls.
        if (null == mMessageOverdueBitmap) {
            mMessageOverdueBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.pic_comment_overdue);
        }
        return mMessageOverdueBitmap;
    }

    /**
     * Decodes channel_icon_default on the first call and returns the kept copy after that.
     */
    public static Bitmap getChannelCateItemBitmap(Context context) {
        if (null == mChannelCateDefaultBitmap) {
            mChannelCateDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.channel_icon_default);
        }
        return mChannelCateDefaultBitmap;
    }

    /**
     * Decodes channel_icon_ranking on the first call and returns the kept copy after that.
     */
    public static Bitmap getChannelCateRankItemBitmap(Context context) {
        if (null == mChannelCateRankDefaultBitmap) {
            mChannelCateRankDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.channel_icon_ranking);
        }
        return mChannelCateRankDefaultBitmap;
    }

    /**
     * Loads logo_video_default into its own field. getSearchItemBitmap decodes the same drawable
     * separately, so these two getters return different objects.
     */
    public static Bitmap getRcommandItemDefaultBitmap(Context context) {
        if (null == mRecommandDefaultBitmap) {
            mRecommandDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.logo_video_default);
        }
        return mRecommandDefaultBitmap;
    }

    /**
     * Decodes color_black_rect once and keeps it for later calls.
     */
    public static Bitmap getBlackRectDefaultBitmap(Context context) {
        if (null == mBlackRectDefaultBitmap) {
            mBlackRectDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.color_black_rect);
        }
        return mBlackRectDefaultBitmap;
    }

    public static Bitmap getUserIconDefaultBitmap(Context context) {
        // Loads pic_user. getUserCenterIconDefaultBitmap decodes the same drawable into a second
        // field, so the two getters never return the same object.
        if (null == mUserIconBitmap) {
            mUserIconBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.pic_user);
        }

        return mUserIconBitmap;
    }


    /**
     * 个人中心的默认头像
     *
     * @param context
     * @return
     */

    public static Bitmap getUserCenterIconDefaultBitmap(Context context) {
        // The same drawable as getUserIconDefaultBitmap, but cached in its own field.
        if (null == mUserCenterIconBitmap) {
            mUserCenterIconBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.pic_user);
        }

        return mUserCenterIconBitmap;
    }

    /**
     * The same drawable as getRcommandItemDefaultBitmap, but cached in its own field.
     */
    public static Bitmap getSearchItemBitmap(Context context) {
        if (null == mSearchVideoDefaultBitmap) {
            mSearchVideoDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.logo_video_default);
        }

        return mSearchVideoDefaultBitmap;
    }

    public static Bitmap getDetailDefaultBitmap(Context context) {
        // Decodes pic_defaultposter_personal once and keeps it for later calls.
        if (null == mDetailDefaultBitmap) {
            mDetailDefaultBitmap = ImageUtils.getBitmapFromRes(context,
                    R.drawable.pic_defaultposter_personal);
        }

        return mDetailDefaultBitmap;
    }
}
