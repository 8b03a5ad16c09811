/*
 * Holds a read-only list of TypeAttributeTranslator items in a single class.
 */
package app.model

import kotlin.reflect.jvm.internal.impl.types.TypeAttributeTranslator

class EntityList(val items: List<TypeAttributeTranslator>)
