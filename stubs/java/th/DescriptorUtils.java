// Stand-in for kotlin-reflect's private DescriptorUtils.isSameClass, as app.traversal.InnerClassCollector calls
// it: not reachable in the served kotlin-reflect.
package th;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class DescriptorUtils {
    /** True when the type's class is the given declaration (compared as originals). */
    public static boolean isSameClass(KotlinType type, DeclarationDescriptor other) {
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        return classifier != null && classifier.getOriginal().equals(other.getOriginal());
    }
}
