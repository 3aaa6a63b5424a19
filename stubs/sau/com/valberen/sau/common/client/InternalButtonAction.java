// Stand-in for the self-update (SAU) common library's InternalButtonAction: what the app hands the update agent's
// builder to act on the update dialog's buttons. The app only passes it on, so it has no members here.
package com.valberen.sau.common.client;

public interface InternalButtonAction {
}
