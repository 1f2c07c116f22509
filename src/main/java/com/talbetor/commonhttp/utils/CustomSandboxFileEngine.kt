/*
 * Copies the picked file into the app's own storage with the selector's SandboxTransformUtils,
 * then passes the source path as key and the copy's path as value.
 */
package com.talbetor.commonhttp.utils

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * Description: 沙盒机制，把选中的文件拷贝到 App 自己的目录，回调 (原路径, 沙盒路径)
 */
object CustomSandboxFileEngine : UriToFileTransformEngine {

    override fun onUriToFileAsyncTransform(
        context: Context,
        srcPath: String,
        mineType: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        // With a null callback no copy is made, since Kotlin evaluates the arguments of a safe
        // call only when the receiver is not null.
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}
