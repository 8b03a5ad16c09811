package app.sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

class AssetCopyOpenHelperFactory(private val mCopyFromAssetPath: String?, private val mCopyFromFile: File?, private val mCopyFromInputStream: Callable<InputStream>?, private val mDelegate: SupportSQLiteOpenHelper.Factory) : SupportSQLiteOpenHelper.Factory {
    /**
     * Wraps the helper that mDelegate builds for the same configuration, passing the
     * configuration's context and callback version along with the copy sources.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return AssetCopyOpenHelper(
            configuration.context,
            mCopyFromAssetPath,
            mCopyFromFile,
            mCopyFromInputStream,
            configuration.callback.version,
            mDelegate.create(configuration)
        )
    }
}
