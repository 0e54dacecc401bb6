/*
 * Checks the replicating aspect through AspectTestBeans.replicate. Annotated fields are filled on
 * the objects of the returned list and on objects reached through @OneToMany and @OneToOne fields.
 * Each lookup service is called with the id that field names. The graph holds a cycle, so the walk
 * must not keep revisiting objects it has already seen. A lookup that fails is logged, and the
 * result is returned unchanged.
 */
package com.ai.abc.core.aspect;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.abc.core.annotations.ReplicateBusinessSpecName;
import com.ai.abc.core.annotations.ReplicateCharacteristicSpecName;
import com.ai.abc.core.annotations.ReplicateFieldValue;
import com.ai.abc.example.ExampleApplication;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@SpringBootTest(classes = ExampleApplication.class)
@ExtendWith(OutputCaptureExtension.class)
class ReplicateValueUtilsTest {
    @Autowired
    AspectTestBeans beans;

    public static class Item {
        @OneToMany
        List<Item> children = new ArrayList<>();
        @OneToOne
        Item detail;
        Long specId;
        @ReplicateBusinessSpecName
        String specName;
        Long offerSpecId;
        /**
         * Calls acquireBusinessSpec with offerSpecId and copies the result's specName; for root,
         * offerSpecId 2 gives "Mobile".
         */
        @ReplicateFieldValue(service = "businessSpecServiceImpl", method = "acquireBusinessSpec",
                inParamFieldName = "offerSpecId", targetFieldName = "specName")
        String offerSpecName;
        Long charSpecId;
        @ReplicateCharacteristicSpecName
        String charSpecName;

        Item(Long specId, Long offerSpecId, Long charSpecId) {
            this.specId = specId;
            this.offerSpecId = offerSpecId;
            this.charSpecId = charSpecId;
        }

        /**
         * Public getters named as ReflectUtils.getGetMethodName builds them; getMethod, used by
         * ReflectRequestUtils, finds only public methods.
         */
        public List<Item> getChildren() {
            return children;
        }

        public Item getDetail() {
            return detail;
        }
    }

    /**
     * inParamFieldName names a field the class lacks, so this lookup can only fail.
     */
    public static class Broken {
        Long specId = 1L;
        @ReplicateFieldValue(service = "businessSpecServiceImpl", method = "acquireBusinessSpec",
                inParamFieldName = "noSuchField", targetFieldName = "specName")
        String specName;
    }

    @Test
    void fillsFieldsOfReturnedListAndOfMembersReachedThroughRelations() {
        Item root = new Item(1L, 2L, 7L);
        Item child = new Item(2L, null, 7L);
        Item detail = new Item(3L, 9L, 8L);
        root.children.add(child);
        root.detail = detail;
        // detail points back to root, closing a cycle that the walk must stop at.
        detail.detail = root;

        // Item does not override equals, so equality here means the same root object was returned.
        assertThat(beans.replicate(List.of(root))).isEqualTo(List.of(root));

        // Root traced: specId 1 gives "Broadband", offerSpecId 2 gives "Mobile", and charSpecId 7
        // gives "Speed " + 7.
        assertThat(List.of(root.specName, root.offerSpecName, root.charSpecName))
                .containsExactly("Broadband", "Mobile", "Speed 7");
        // a null id stays empty, and the fields after it are still filled
        assertThat(child.specName).isEqualTo("Mobile");
        assertThat(child.offerSpecName).isNull();
        assertThat(child.charSpecName).isEqualTo("Speed 7");
        // an unknown id gives no name, and the fields after it are still filled
        assertThat(detail.offerSpecName).isNull();
        assertThat(List.of(detail.specName, detail.charSpecName)).containsExactly("Television", "Speed 8");
    }

    @Test
    void failingLookupIsLoggedAndTheResultStillReturned(CapturedOutput output) {
        Broken broken = new Broken();

        // The same object comes back even though its lookup threw.
        assertThat(beans.replicate(broken)).isSameAs(broken);
        assertThat(output).contains("NoSuchFieldException: noSuchField");
    }
}
