/*
 * Describes the synthetic function interfaces (Function, KFunction, SuspendFunction and
 * KSuspendFunction of a given arity) as class descriptors. The init block builds the type
 * parameters: one contravariant parameter per argument, then a covariant R. The inner type
 * constructor derives the supertypes from the kind. FunctionMemberScope supplies the declared
 * members. The remaining overrides report a public abstract interface with no constructors,
 * annotations or source.
 */
package builtins.functions

import descriptors.ClassConstructorDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.Modality
import descriptors.PackageFragment
import descriptors.SourceElement
import descriptors.SupertypeLoopChecker
import descriptors.TypeParameterDescriptor
import descriptors.ValueClassRepresentation
import descriptors.Visibilities
import descriptors.Visibility
import descriptors.annotations.Annotations
import descriptors.findClass
import descriptors.impl.AbstractClassDescriptor
import descriptors.impl.TypeParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import name.ClassId
import name.Name
import resolve.scopes.MemberScope
import storage.StorageManager
import types.AbstractClassTypeConstructor
import types.KotlinType
import types.KotlinTypeFactory
import types.SimpleType
import types.TypeAttributes
import builtins.functions.TypeConstructor
import types.TypeProjectionImpl
import types.Variance
import types.checker.KotlinTypeRefiner

/**
 * The class name comes from the kind and arity through classNameFor, and arity also sets how many
 * input type parameters there are.
 */
class FunctionClassDescriptor(
    private val storageManager: StorageManager,
    private val containingModule: PackageFragment,
    val functionKind: FunctionClassKind,
    val arity: Int
) : AbstractClassDescriptor(storageManager, functionKind.classNameFor(arity)) {
    /**
     * Receives this descriptor and derives the declared invoke functions from its functionKind.
     */
    private val memberScope = FunctionMemberScope(storageManager, this)

    private val typeConstructor = FunctionTypeConstructor()

    private val typeParameters: List<TypeParameterDescriptor>

    /**
     * For arity 2, this yields P1 and P2 with IN variance at indices 0 and 1, then R with OUT
     * variance at index 2. For arity 0, only R is created.
     */
    init {
        val parameters = ArrayList<TypeParameterDescriptor>()

        // Uses the current list size as the parameter index, so the order of calls fixes each
        // index.
        fun addParameter(variance: Variance, name: String) {
            parameters.add(
                TypeParameterDescriptorImpl.create(
                    this,
                    Annotations.EMPTY,
                    false,
                    variance,
                    Name.identifier(name),
                    parameters.size,
                    storageManager
                )
            )
        }

        (1..arity).forEach { index ->
            addParameter(Variance.IN_VARIANCE, "P$index")
        }
        addParameter(Variance.OUT_VARIANCE, "R")
        typeParameters = parameters.toList()
    }

    private inner class FunctionTypeConstructor : AbstractClassTypeConstructor(storageManager) {
        override fun getParameters(): List<TypeParameterDescriptor> = typeParameters

        /**
         * Function and SuspendFunction get Function. KFunction gets KFunction plus FunctionN of
         * the same arity from the built-ins package. KSuspendFunction gets KFunction plus
         * SuspendFunctionN from the coroutines package.
         */
        override fun computeSupertypes(): Collection<KotlinType> {
            val supertypeIds = when (functionKind) {
                FunctionClassKind.Function -> listOf(functionClassId)
                FunctionClassKind.KFunction -> listOf(
                    kFunctionClassId,
                    ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, FunctionClassKind.Function.classNameFor(arity))
                )
                FunctionClassKind.SuspendFunction -> listOf(functionClassId)
                FunctionClassKind.KSuspendFunction -> listOf(
                    kFunctionClassId,
                    ClassId(StandardNames.COROUTINES_PACKAGE_FQ_NAME, FunctionClassKind.SuspendFunction.classNameFor(arity))
                )
            }
            // Supertypes are looked up in the declaration that contains this class's package
            // fragment; a missing class fails with an error.
            val module = containingModule.containingDeclaration

            return supertypeIds.map { classId ->
                val descriptor = module.findClass(classId)
                    ?: error("Built-in class $classId not found")

                // Each supertype receives the last k of this class's type parameters, where k is
                // that supertype's own parameter count. For example, with arity 2 and a supertype
                // declaring one parameter, it gets only R.
                KotlinTypeFactory.simpleNotNullType(
                    TypeAttributes.EMPTY,
                    descriptor,
                    parameters.takeLast(descriptor.typeConstructor.parameters.size)
                        .map { TypeProjectionImpl(it.defaultType) }
                )
            }.toList()
        }

        /**
         * Supertypes here are fixed by kind, so no loop checking is done.
         */
        override fun getSupertypeLoopChecker(): SupertypeLoopChecker = SupertypeLoopChecker.Empty

        override fun getDeclarationDescriptor(): FunctionClassDescriptor = this@FunctionClassDescriptor

        override fun toString() = declarationDescriptor.toString()

        override fun isDenotable() = true
    }

    override fun getTypeConstructor(): TypeConstructor = typeConstructor

    /**
     * There are no constructors, sealed subclasses, primary constructor, companion object or
     * static members, which matches the INTERFACE kind reported below.
     */
    override fun getConstructors(): List<ClassConstructorDescriptor> = listOf()

    override fun getSealedSubclasses(): List<ClassDescriptor> = listOf()

    override fun getContainingDeclaration(): PackageFragment = containingModule

    override fun getUnsubstitutedMemberScope(kotlinTypeRefiner: KotlinTypeRefiner): FunctionMemberScope = memberScope

    override fun getUnsubstitutedPrimaryConstructor(): Nothing? = null

    override fun getValueClassRepresentation(): ValueClassRepresentation<SimpleType>? = null

    override fun getStaticScope(): MemberScope.Empty = MemberScope.Empty

    override fun getDeclaredTypeParameters(): List<TypeParameterDescriptor> = typeParameters

    override fun isFun(): Boolean = false

    override fun getCompanionObjectDescriptor(): Nothing? = null

    override fun isInline(): Boolean = false

    override fun isData(): Boolean = false

    override fun isInner(): Boolean = false

    override fun isExpect(): Boolean = false

    override fun isActual(): Boolean = false

    override fun isValue(): Boolean = false

    override fun isCompanionObject(): Boolean = false

    override fun isExternal(): Boolean = false

    override fun getAnnotations(): Annotations = Annotations.EMPTY

    override fun getSource(): SourceElement = SourceElement.NO_SOURCE

    /**
     * Together with getVisibility and getKind, this reports the class as a public abstract
     * interface.
     */
    override fun getModality(): Modality = Modality.ABSTRACT

    override fun getVisibility(): Visibility = Visibilities.PUBLIC

    override fun getKind(): ClassKind = ClassKind.INTERFACE

    override fun toString() = name.asString()

    companion object {
        // These are the base ClassIds that computeSupertypes uses, for Function in the built-ins
        // package and KFunction in the reflection package.
        private val functionClassId = ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("Function"))
        private val kFunctionClassId = ClassId(StandardNames.KOTLIN_REFLECT_FQ_NAME, Name.identifier("KFunction"))
    }
}
