/*
 * Walks an object graph returned by a service and fills annotated fields by calling a Spring bean
 * with a sibling id field, then copying one field of the bean's result. Iterables are unrolled
 * item by item, and the getters of OneToMany and OneToOne fields lead to child objects, each
 * handled before the owner's own replication on that field. An identity set shared through one
 * pass stops cycles, so each object is processed at most once per call.
 */
package com.ai.abc.core.aspect;

import com.ai.abc.core.annotations.ReplicateBusinessSpecName;
import com.ai.abc.core.annotations.ReplicateCharacteristicSpecName;
import com.ai.abc.core.annotations.ReplicateFieldValue;
import com.ai.abc.core.context.SpringApplicationContext;
import com.ai.abc.core.model.ReplicateModel;
import com.ai.abc.util.ReflectRequestUtils;
import com.ai.abc.util.ReflectUtils;
import com.ai.abc.util.annotation.AnnotationUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReplicateValueUtils {
    private static final Logger log = LoggerFactory.getLogger(ReplicateValueUtils.class);

    private ReplicateValueUtils() {
    }

    /**
     * Each top-level call starts with an empty identity set, so objects that are equal by equals()
     * but distinct are both processed, and a later call processes the same objects again.
     */
    static void process(Object currentObject) throws Exception{
        process(currentObject, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    /**
     * visited holds the objects this pass has already processed, so mutual links end there.
     */
    private static void process(Object currentObject, Set<Object> visited) throws Exception{
        log.debug("process one object");
        if (null == currentObject) {
            return;
        }
        // Iterables are checked before the visited set, so a collection itself is never recorded,
        // only its items.
        if (currentObject instanceof Iterable ) {
            processCollection(currentObject, visited);
            return;
        }
        if (!visited.add(currentObject)) {
            return;
        }

        Class<?> clazz = currentObject.getClass();
        // Only the object's own class is scanned; fields inherited from superclasses are never
        // replicated or followed.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // Children are reached through the getter named after the field, and its result is
            // cast to List.
            OneToMany oneToMany = AnnotationUtils.findAnnotation(field, OneToMany.class);
            if (null != oneToMany) {
                // A null list from the getter has no members to process.
                List members = (List)ReflectRequestUtils.cacheExecute(currentObject, ReflectUtils.getGetMethodName(field.getName()));
                if (null != members) {
                    for (Object member : members) {
                        process(member, visited);
                    }
                }
            }

            OneToOne oneToOne = AnnotationUtils.findAnnotation(field, OneToOne.class);
            if (null != oneToOne) {
                Object member = ReflectRequestUtils.cacheExecute(currentObject, ReflectUtils.getGetMethodName(field.getName()));
                process(member, visited);
            }

            ReplicateModel replicateModel = generateReplicateModel(field);
            if (null == replicateModel) {
                continue;
            }

            // A missing bean skips only this field.
            Object service = SpringApplicationContext.getBean(replicateModel.getService());
            if (null == service) {
                continue;
            }

            // The id field must be declared on this same class, or getDeclaredField throws
            // NoSuchFieldException out of process.
            Field inParamField = clazz.getDeclaredField(replicateModel.getInParamFieldName());
            inParamField.setAccessible(true);
            // The public method must take exactly the id field's declared type; it is looked up
            // before the id is checked for null.
            Method callMethod = service.getClass().getMethod(replicateModel.getMethod(), inParamField.getType());
            Object inParamFieldValue = inParamField.get(currentObject);
            // A null id also skips only this field.
            if (null == inParamFieldValue) {
                continue;
            }
            Object returnValue = callMethod.invoke(service, inParamFieldValue);
            if (null == returnValue) {
                continue;
            }
            // Every class up the result's hierarchy is checked without stopping, so when Sub and
            // Base both declare specName, the Base field is the one read.
            Class currentClass = returnValue.getClass();
            Field targetField = null;
            while (currentClass != null) {
                if (ReflectUtils.existsField(currentClass, replicateModel.getTargetFieldName())) {
                    targetField = currentClass.getDeclaredField(replicateModel.getTargetFieldName());
                }
                currentClass = currentClass.getSuperclass();
            }
            if (null != targetField) {
                field.setAccessible(true);
                targetField.setAccessible(true);
                // Example with the ReplicateBusinessSpecName defaults: specId 7 is passed to
                // businessSpecServiceImpl.acquireBusinessSpec, and the result's specName is
                // written into the annotated field.
                field.set(currentObject, targetField.get(returnValue));
            }
        }
    }

    private static void processCollection(Object object, Set<Object> visited) {
        log.debug("process many objects");
        for (Object item : (Iterable)object) {
            // Errors are caught per item, so a failing element is logged and the rest still run;
            // errors outside collections reach the caller.
            try {
                process(item, visited);
            } catch (Exception e) {
                log.error("processCollection Exception: ", e);
            }
        }
    }

    /**
     * Precedence is ReplicateFieldValue, then ReplicateBusinessSpecName, then
     * ReplicateCharacteristicSpecName; a field with none of them yields null and is skipped.
     */
    private static ReplicateModel generateReplicateModel(Field field) {
        ReplicateFieldValue replicateFieldValue = AnnotationUtils.findAnnotation(field, ReplicateFieldValue.class);
        if (null != replicateFieldValue) {
            return new ReplicateModel(
                    replicateFieldValue.service(),
                    replicateFieldValue.method(),
                    replicateFieldValue.inParamFieldName(),
                    replicateFieldValue.targetFieldName());
        }

        ReplicateBusinessSpecName replicateBusinessSpecName = AnnotationUtils.findAnnotation(field, ReplicateBusinessSpecName.class);
        if (null != replicateBusinessSpecName) {
            return new ReplicateModel(
                    replicateBusinessSpecName.service(),
                    replicateBusinessSpecName.method(),
                    replicateBusinessSpecName.inParamFieldName(),
                    replicateBusinessSpecName.targetFieldName());
        }

        ReplicateCharacteristicSpecName replicateCharacteristicSpecName = AnnotationUtils.findAnnotation(field, ReplicateCharacteristicSpecName.class);
        if (null != replicateCharacteristicSpecName) {
            return new ReplicateModel(
                    replicateCharacteristicSpecName.service(),
                    replicateCharacteristicSpecName.method(),
                    replicateCharacteristicSpecName.inParamFieldName(),
                    replicateCharacteristicSpecName.targetFieldName());
        }

        return null;
    }
}
