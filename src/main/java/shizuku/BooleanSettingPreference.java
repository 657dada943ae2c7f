/*
 * A clickable node that also publishes its enabled flag as the toggle entry in the semantics it
 * applies.
 */
package shizuku;

import clickable.ClickableNode;
import clickable.IndicationFactory;

import functions.UnitAction;

import interaction.InteractionSource;

import reflect.PropertyRef;

import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsPropertyRefs;
import semantics.SemanticsReceiver;
import semantics.SemanticsRole;

public final class BooleanSettingPreference extends ClickableNode {
    public boolean enabled;

    @Override
    public final void applySettings(SemanticsReceiver settings) {
        boolean value = enabled;
        PropertyRef[] properties = SemanticsPropertyRefs.properties;
        SemanticsKey toggleKey = SemanticsKeys.toggleKey;
        PropertyRef property = SemanticsPropertyRefs.properties[21];
        // The value is read from enabled at the moment settings are applied, so it reflects the
        // field at that call.
        settings.set(toggleKey, value);
    }

    /**
     * Every argument is passed unchanged to ClickableNode; this class adds only the enabled flag
     * and its semantics entry.
     */
    public BooleanSettingPreference(InteractionSource simpleBackStack, IndicationFactory screenConfig, boolean isTopLevel, boolean isListMode, String key, SemanticsRole openScreen, UnitAction setterImpl) {
        super(simpleBackStack, screenConfig, isTopLevel, isListMode, key, openScreen, setterImpl);
    }
}
