package com.ai.abc.core.aspect;

import com.ai.abc.core.annotations.EnableAuthenticating;
import com.ai.abc.core.annotations.EnableReplicating;

import org.springframework.stereotype.Component;

/**
 * Beans that the aspect tests call through; scanning com.ai.abc finds them in every test context,
 * so the one context that SpringApplicationContext keeps holds them too.
 */
@Component
public class AspectTestBeans {

    /**
     * Returns its argument unchanged, so tests can check that the aspect fills fields in place.
     */
    @EnableReplicating
    public Object replicate(Object object) {
        return object;
    }

    @EnableAuthenticating
    public String checked() {
        return "checked";
    }
}

/**
 * Looked up by the default names of @ReplicateCharacteristicSpecName.
 */
@Component("characteristicSpecServiceImpl")
class CharacteristicSpecServiceImpl {

    /**
     * Gives "Speed " plus the id: 7 gives "Speed 7".
     */
    public CharacteristicSpec acquireCharacteristicSpec(Long charSpecId) {
        return new CharacteristicSpec("Speed " + charSpecId);
    }
}

class CharacteristicSpec {
    private String charSpecName;

    CharacteristicSpec(String charSpecName) {
        this.charSpecName = charSpecName;
    }
}
