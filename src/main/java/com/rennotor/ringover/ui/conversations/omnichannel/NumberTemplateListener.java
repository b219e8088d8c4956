package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Has no methods; an implementation is cast to TemplateSelectionHandler when a template is chosen.
 */
public interface NumberTemplateListener {
}
