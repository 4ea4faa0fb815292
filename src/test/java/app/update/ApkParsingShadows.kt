package app.update

import java.io.FileDescriptor
import java.io.FileInputStream
import java.nio.ByteBuffer
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/*
 * Test-side stand-ins for two device parts that PackageManager.getPackageArchiveInfo meets, so that
 * Android's own APK parser and signature verifier (APK signature scheme v2/v3) run for real on the
 * host JVM:
 * - MappedApkDataSource: the framework digests APK sections through a memory-mapped file whose JVM
 *   buffer class it cannot reach here; this reads the same bytes with a positioned channel read.
 * - FrameworkSigningInfo: Robolectric's own SigningInfo shadow answers only what a test set on it;
 *   this one leaves SigningInfo's real code in place, so it returns the signers the verifier found.
 */
@Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
class MappedApkDataSource {
    @RealObject
    lateinit var real: Any

    @Implementation
    fun feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") md: Any, offset: Long, size: Int) {
        val fd = field("mFd") as FileDescriptor
        val start = field("mFilePosition") as Long + offset
        val buf = ByteBuffer.allocate(size)
        val channel = FileInputStream(fd).channel
        while (buf.hasRemaining() && channel.read(buf, start + buf.position()) >= 0) Unit
        buf.flip()
        val digester = md.javaClass.interfaces.first { it.name == "android.util.apk.DataDigester" }
        digester.getMethod("consume", ByteBuffer::class.java).apply { isAccessible = true }.invoke(md, buf)
    }

    private fun field(name: String): Any? =
        real.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(real)
}

@Implements(android.content.pm.SigningInfo::class)
class FrameworkSigningInfo
