/*
 * Opens the PictureSelector gallery or camera for images, videos or both, with crop, compression
 * and sandbox-copy engines attached, and hands the picks to the caller's OnResultCallbackListener.
 * The public gallery entry points first go through checkStoragePermission, which asks
 * PermissionManager for the storage group and runs the matching *WithPermission builder only after
 * every permission in it is granted. On denial it shows a permission dialog instead, and the
 * gallery never opens. getOpenCamera skips that check and builds the selector directly. Every
 * builder installs the interceptor from getPermissionsInterceptListener, so permissions the
 * selector itself asks for also go through PermissionManager, and the outcome is reported back to
 * the selector.
 */
package com.talbetor.commonhttp.utils;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.commonhttp.R;
import com.talbetor.commonhttp.permission.PermissionGroup;
import com.talbetor.commonhttp.permission.PermissionListener;
import com.talbetor.commonhttp.permission.PermissionManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.List;

/**
 * @Description: 相册选择工具类
 */
public class PictureSelectorUtils {


    /**
     * PictureSelector获取 图片
     *
     * @param includeList  已选集合
     * @param selectionMax 最大选择数量
     * @param selectedType 指定类型（单个或多个）
     * @param width　       指定裁剪宽度
     * @param height　      指定裁剪高度
     * @param forResult    回调参数
     */
    public static void getPic(FragmentActivity activity, List<LocalMedia> includeList, int selectionMax, int selectedType,
                              int width, int height, boolean isCircleCrop, OnResultCallbackListener<LocalMedia> forResult) {
        // The lambda captures every argument, so the gallery is built later, inside the grant
        // callback. If activity is null or finishing, nothing runs and forResult is never called.
        checkStoragePermission(activity, ()
                -> getPicWithPermission(activity, includeList, selectionMax, selectedType, width, height, isCircleCrop, forResult));
    }

    /**
     * Builds the image-only gallery. A new crop engine is made on each call from isCircleCrop,
     * width and height, while the compress and sandbox engines are shared INSTANCE objects.
     * includeList is passed as the already-selected data.
     */
    private static void getPicWithPermission(FragmentActivity activity, List<LocalMedia> includeList, int selectionMax,
                                             int selectedType, int width, int height, boolean isCircleCrop,
                                             OnResultCallbackListener<LocalMedia> forResult) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(selectionMax) // 设置最大图片选择数量
                .setMinSelectNum(0) // 设置最小选择数量
                .setMaxVideoSelectNum(1) // 视频最大选择数量
                .setImageSpanCount(4) // 每行显示个数
                .isEmptyResultReturn(false) // 是否在选择的时候禁止空数据返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //设置相册Activity方向不设置默认使用系统
                .setSelectionMode(selectedType) // 设置选择单图或者多图
                .isPreviewImage(true) // 是否可以预览图片
                .isDisplayCamera(true) // 是否显示拍照按钮
                .isSelectZoomAnim(true) // 图片列表点击缩放效果
                .setCropEngine(CustomCropFileEngine.getCropFileEngine(isCircleCrop, width, height)) // 设置编辑或裁剪引擎
                .setCompressEngine(CustomCompressFileEngine.INSTANCE)// 设置压缩引擎
                .setSandboxFileEngine(CustomSandboxFileEngine.INSTANCE) //沙盒机制，拷贝文件到App内
                .isGif(true) // 是否显示gif
                .setSelectedData(includeList) // 已选数据
                .setPermissionsInterceptListener(getPermissionsInterceptListener())
                .forResult(forResult);
    }


    /**
     * PictureSelector获取 视频
     *
     * @param includeList  已选集合
     * @param selectionMax 最大选择数量
     * @param selectedType 指定类型（单个或多个）
     * @param width　       指定裁剪宽度
     * @param height　      指定裁剪高度
     * @param forResult    回调参数
     */
    public static void getVideo(FragmentActivity activity, List<LocalMedia> includeList, int selectionMax, int selectedType,
                                int width, int height, boolean isCircleCrop, OnResultCallbackListener<LocalMedia> forResult) {
        checkStoragePermission(activity, ()
                -> getVideoWithPermission(activity, includeList, selectionMax, selectedType, width, height, isCircleCrop, forResult));
    }

    /**
     * Video variant of the image builder. selectionMax sets both the general and the video limit,
     * and setMinSelectNum is not called here. Because the method is public, calling it directly
     * skips the storage check that getVideo performs.
     */
    public static void getVideoWithPermission(FragmentActivity activity, List<LocalMedia> includeList, int selectionMax,
                                              int selectedType, int width, int height, boolean isCircleCrop,
                                              OnResultCallbackListener<LocalMedia> forResult) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(selectionMax) // 设置最大图片选择数量
                .setMaxVideoSelectNum(selectionMax) // 视频最大选择数量
                .setImageSpanCount(4) // 每行显示个数
                .isEmptyResultReturn(false) // 是否在选择的时候禁止空数据返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向不设置默认使用系统
                .setSelectionMode(selectedType) // 设置选择单图或者多图
                .isPreviewImage(true) // 是否可以预览图片
                .isDisplayCamera(true) // 是否显示拍照按钮
                .isSelectZoomAnim(true) // 图片列表点击缩放效果
                .setCropEngine(CustomCropFileEngine.getCropFileEngine(isCircleCrop, width, height)) // 设置编辑或裁剪引擎
                .setCompressEngine(CustomCompressFileEngine.INSTANCE)// 设置压缩引擎
                .setSandboxFileEngine(CustomSandboxFileEngine.INSTANCE) //沙盒机制，拷贝文件到App内
                .isGif(true) // 是否显示gif
                .setSelectedData(includeList) // 已选数据
                .setPermissionsInterceptListener(getPermissionsInterceptListener())
                .forResult(forResult);
    }

    /**
     * PictureSelector获取 相机
     *
     * @param includeList 已选集合
     * @param width　       指定裁剪宽度
     * @param height　      指定裁剪高度
     * @param forResult   回调参数
     */
    public static void getOpenCamera(FragmentActivity activity, List<LocalMedia> includeList,
                                     int width, int height, boolean isCircleCrop, OnResultCallbackListener<LocalMedia> forResult) {
        // Opens the camera for an image capture with no storage check first and without the grid
        // and preview settings used by the gallery builders. Permissions the selector requests
        // while capturing still pass through the interceptor.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setMaxVideoSelectNum(1) // 视频最大选择数量
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向不设置默认使用系统
                .setCropEngine(CustomCropFileEngine.getCropFileEngine(isCircleCrop, width, height)) // 设置编辑或裁剪引擎
                .setCompressEngine(CustomCompressFileEngine.INSTANCE)// 设置压缩引擎
                .setSandboxFileEngine(CustomSandboxFileEngine.INSTANCE) //沙盒机制，拷贝文件到App内
                .setSelectedData(includeList) // 已选数据
                .setPermissionsInterceptListener(getPermissionsInterceptListener())
                .forResult(forResult);
    }

    /**
     * PictureSelector获取 图片和视频
     *
     * @param includeList  已选集合
     * @param selectionMax 图片最大选择数量
     * @param width　       指定裁剪宽度
     * @param height　      指定裁剪高度
     * @param forResult    回调参数
     */
    public static void getAll(FragmentActivity activity, List<LocalMedia> includeList, int selectionMax, int selectedType,
                              int width, int height, boolean isCircleCrop, int mediaStyle, OnResultCallbackListener<LocalMedia> forResult) {
        // Passes selectionMax as both the image and the video limit. For example, selectionMax 9
        // allows 9 images and sets the video limit to 9 as well.
        checkStoragePermission(activity, ()
                -> getAllWithPermission(activity, includeList, selectionMax, selectionMax, selectedType,
                width, height, isCircleCrop, mediaStyle, forResult));
    }

    /**
     * PictureSelector获取 图片和视频
     *
     * @param includeList  已选集合
     * @param selectionMax 图片最大选择数量
     * @param videoCount   视频最大选择数量
     * @param width　       指定裁剪宽度
     * @param height　      指定裁剪高度
     * @param forResult    回调参数
     */
    public static void getAll(FragmentActivity activity, List<LocalMedia> includeList, int selectionMax, int videoCount, int selectedType,
                              int width, int height, boolean isCircleCrop, int mediaStyle, OnResultCallbackListener<LocalMedia> forResult) {
        // Lets the video limit differ from the image limit, for example selectionMax 9 with
        // videoCount 1.
        checkStoragePermission(activity, ()
                -> getAllWithPermission(activity, includeList, selectionMax, videoCount, selectedType,
                width, height, isCircleCrop, mediaStyle, forResult));
    }

    /**
     * mediaStyle goes straight to openGallery, so the caller chooses the SelectMimeType value.
     * Being public, this method can also be called directly, which skips the storage check.
     */
    public static void getAllWithPermission(FragmentActivity activity, List<LocalMedia> includeList, int selectionMax, int videoCount, int selectedType,
                                            int width, int height, boolean isCircleCrop, int mediaStyle, OnResultCallbackListener<LocalMedia> forResult) {
        PictureSelector.create(activity)
                .openGallery(mediaStyle)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isWithSelectVideoImage(false) // 图片和视频是否可以同选
                .setMaxSelectNum(selectionMax) // 设置最大图片选择数量
                .setMinSelectNum(0) // 设置最小选择数量
                .setMaxVideoSelectNum(videoCount) // 视频最大选择数量
                .setImageSpanCount(4) // 每行显示个数
                .isEmptyResultReturn(false) // 是否在选择的时候禁止空数据返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向不设置默认使用系统
                .setSelectionMode(selectedType) // 设置选择单图或者多图
                .isPreviewImage(true) // 是否可以预览图片
                .isDisplayCamera(true) // 是否显示拍照按钮
                .isSelectZoomAnim(true) // 图片列表点击缩放效果
                .setCropEngine(CustomCropFileEngine.getCropFileEngine(isCircleCrop, width, height)) // 设置编辑或裁剪引擎
                .setCompressEngine(CustomCompressFileEngine.INSTANCE)// 设置压缩引擎
                .setSandboxFileEngine(CustomSandboxFileEngine.INSTANCE) //沙盒机制，拷贝文件到App内
                .isGif(true) // 是否显示gif
                .setSelectedData(includeList) // 已选数据
                .setPermissionsInterceptListener(getPermissionsInterceptListener())
                .forResult(forResult);
    }

    /**
     * Does nothing when activity is null or finishing, so the deferred call is silently dropped in
     * that case. Otherwise call runs only from the all-granted callback.
     */
    private static void checkStoragePermission(final FragmentActivity activity, Call call) {
        if (activity != null && !activity.isFinishing()) {
            PermissionManager.with(activity)
                    .permissionGroup(PermissionGroup.STORAGE)
                    .setListener(new PermissionListener() {
                        @Override
                        public void onAllPermissionsGranted(List<String> permissionsList) {
                            call.onCall();
                        }

                        @Override
                        public void onPermissionsDenied(List<String> deniedPermissionsList) {
                            // Any denial shows the dialog, using the storage string resource as
                            // its text. The pending call is discarded, so the caller's listener
                            // gets no result.
                            PermissionManager.showPermissionRequestDialog(activity
                                    , activity.getResources().getString(R.string.storage));
                        }
                    })
                    .request();
        }
    }


    /**
     * A no-argument callback that lets each public entry point pass its deferred builder call into
     * checkStoragePermission.
     */
    private interface Call {
        void onCall();
    }

    /**
     * 自定义权限拦截器
     */
    private static OnPermissionsInterceptListener getPermissionsInterceptListener() {
        // The selector calls hasPermissions to check permissions and requestPermission to ask for
        // them. Both methods go through PermissionManager against the fragment's host activity.
        return new OnPermissionsInterceptListener() {
            @Override
            public void requestPermission(Fragment fragment, final String[] permissionArray, final OnRequestPermissionListener call) {
                // A detached fragment or a missing or finishing host gets an immediate false, so
                // the selector is answered without a request being started.
                if (!fragment.isAdded() || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    call.onCall(permissionArray, false);
                    return;
                }

                // The permissions the selector asks for are requested, and reported back with the
                // outcome.
                PermissionManager.with(fragment.getActivity())
                        .permissionGroup(permissionArray)
                        .setListener(new PermissionListener() {
                            @Override
                            public void onAllPermissionsGranted(List<String> permissionsList) {
                                call.onCall(permissionArray, true);
                            }

                            @Override
                            public void onPermissionsDenied(List<String> deniedPermissionsList) {
                                // A partial denial still reports false for the whole
                                // permissionArray.
                                call.onCall(permissionArray, false);
                            }
                        })
                        .request();
            }

            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                // A detached fragment or a missing or finishing host counts as lacking the
                // permissions.
                if (!fragment.isAdded() || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return false;
                }

                // Every entry must pass checkPermission, and the first failure returns false. An
                // empty array passes the loop and yields true.
                for (String s : permissionArray) {
                    if (!PermissionManager.checkPermission(fragment.getActivity(), s)) {
                        return false;
                    }
                }

                return true;
            }
        };
    }
}
