/*
 * Describes a function by its name, container kind, type arguments and parameters. Each parameter
 * attribute is copied once from the DescriptorBuilder into its own position-indexed array. The get
 * methods read those arrays directly, and indexOf reaches them by name. Equality compares name,
 * type arguments and parameter types, while hashing uses only name and type arguments.
 */
package app.signature

import kinds.DescriptorKind
import model.DescriptorBuilder
import support.DescriptorArrays
import support.ElementNames

class FunctionSignature(
    override val name: String,
    override val container: DescriptorKind,
    override val parameterCount: Int,
    typeArguments: List<Descriptor>,
    valueParameters: DescriptorBuilder,
) : Descriptor, ElementNames {
    override val names: Set<String> = valueParameters.names.toHashSet()
    val parameterNames: Array<String> = valueParameters.names.toTypedArray()
    val parameterTypes: Array<Descriptor> = DescriptorArrays.toArray(valueParameters.types)
    val parameterAnnotations: Array<List<*>> = valueParameters.annotations.toTypedArray()
    val parameterNullable: BooleanArray = valueParameters.nullable.toBooleanArray()

    // A repeated name maps to its last index
    val indexByName = parameterNames.withIndex().map { it.value to it.index }.toMap()
    val typeArguments: Array<Descriptor> = DescriptorArrays.toArray(typeArguments)
    /**
     * Computed on the first hashCode call. Here this.typeArguments picks the array property,
     * because the bare name would mean the List constructor parameter.
     */
    val hashValue = lazy { 31 * name.hashCode() + this.typeArguments.contentHashCode() }

    override val annotations: List<Annotation>
        get() = emptyList()

    override fun indexOf(name: String): Int {
        // A name that is not among the parameters gives -3.
        return indexByName.getOrElse(name) { -3 }
    }

    override fun getParameterName(prop: Int): String {
        return parameterNames[prop]
    }

    override fun getParameterAnnotations(prop: Int): List<*> {
        return parameterAnnotations[prop]
    }

    override fun getParameterType(prop: Int): Descriptor {
        return parameterTypes[prop]
    }

    override fun isParameterNullable(prop: Int): Boolean {
        return parameterNullable[prop]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is FunctionSignature) {
            // Parameter names, annotations and nullability are ignored, so f(a: Int) equals f(b:
            // Int). Each parameter type matches by name and container only.
            return name == other.name &&
                typeArguments.contentEquals(other.typeArguments) &&
                parameterCount == other.parameterCount &&
                (0 until parameterCount).all {
                    parameterTypes[it].name == other.getParameterType(it).name &&
                        parameterTypes[it].container == other.getParameterType(it).container
                }
        }

        return false
    }

    override fun hashCode(): Int {
        // Equal signatures share their name and type arguments, so they hash alike.
        return hashValue.value.toInt()
    }

    override fun toString(): String {
        // For name f with one parameter x of type Int this gives f(x: Int), and with no parameters
        // it gives f().
        return (0 until parameterCount).joinToString(", ", "$name(", ")") {
            "${getParameterName(it)}: ${getParameterType(it).name}"
        }
    }
}
