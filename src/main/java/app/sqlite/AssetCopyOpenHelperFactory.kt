package app.sqlite

import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

class AssetCopyOpenHelperFactory(private val mCopyFromAssetPath: String?, private val mCopyFromFile: File?, private val mCopyFromInputStream: Callable<InputStream>?, private val mDelegate: u1.k_2.c_2) : u1.k_2.c_2 {
    /**
     * Wraps the helper that mDelegate builds for the same configuration, passing the
     * configuration's a and c.a along with the copy sources.
     */
    override fun a(configuration: u1.k_2.b_2): u1.k_2 {
        return AssetCopyOpenHelper(
            configuration.a,
            mCopyFromAssetPath,
            mCopyFromFile,
            mCopyFromInputStream,
            configuration.c.a,
            mDelegate.a(configuration)
        )
    }
}
