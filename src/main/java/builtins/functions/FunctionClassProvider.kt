/*
 * Creates function-class descriptors on demand from a class name. shouldCreateClass and
 * createClass both go through FunctionClassKind.parseClassName to get a kind and an arity.
 * createClass then attaches the new descriptor to a package fragment of the module. No classes are
 * listed ahead of time.
 */
package builtins.functions

import builtins.packageFragment.BuiltInsPackageFragmentImpl
import builtins.packageFragment.PackageFragmentDescriptor
import descriptors.ClassDescriptor
import descriptors.ModuleDescriptor
import deserialization.PackageFragmentProvider
import name.ClassId
import name.FqName
import name.Name
import storage.StorageManager

class FunctionClassProvider(
    private val storageManager: StorageManager,
    private val moduleDescriptor: ModuleDescriptor
) : PackageFragmentProvider {
    /**
     * Returns an empty set because function classes are only built on request through createClass.
     */
    override fun getAllContributedClasses(packageFqName: FqName): Collection<ClassDescriptor> =
        emptySet()

    override fun shouldCreateClass(packageFqName: FqName, name: Name): Boolean {
        val numberAsString = name.asString()
        // The cheap prefix checks run first; for example, "Function3" passes them, and
        // parseClassName then decides whether the name is valid in this package.
        return (numberAsString.startsWith("Function") || numberAsString.startsWith("KFunction") ||
                numberAsString.startsWith("SuspendFunction") || numberAsString.startsWith("KSuspendFunction")) &&
                FunctionClassKind.parseClassName(numberAsString, packageFqName) != null
    }

    override fun createClass(classId: ClassId): ClassDescriptor? {
        // Only top-level classes can be function classes.
        if (classId.isNestedClass || classId.isLocal) {
            return null
        }

        val className = classId.relativeClassName.asString()
        if (!className.contains("Function")) return null

        val packageFqName = classId.packageFqName

        // The parse result gives both the kind and the arity; a null result means the name is not
        // a function class.
        val (kind, arity) = FunctionClassKind.parseClassName(className, packageFqName) ?: return null

        val builtInsFragments = moduleDescriptor.getPackage(packageFqName).fragments
            .filterIsInstance<PackageFragmentDescriptor>()
        // Prefers a built-ins fragment as the owner and falls back to the first fragment. If the
        // package has no matching fragment at all, first() throws NoSuchElementException.
        val ownerPackage = builtInsFragments
            .filterIsInstance<BuiltInsPackageFragmentImpl>()
            .firstOrNull() ?: builtInsFragments.first()

        return FunctionClassDescriptor(storageManager, ownerPackage, kind, arity)
    }
}
