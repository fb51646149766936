/*
 * Rebuilds a text context menu from the current menu model. populateMenu reads the model from
 * actionsProvider, clears the menu and adds one item per platform or text-assist entry. A group
 * break moves later platform entries into the next group. A single order counter numbers every
 * added item, so items appear in list order. Clicks go to MenuItemClickHandler or
 * RemoteActionClickHandler.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextActionMenu {
	public final MenuPresenter presenter;
	public final InstanceProvider actionsProvider;
	public final InstanceProvider textAssistProvider;
	
	public final View view;
	
	public TextActionMenu(
			final MenuPresenter presenter,
			final InstanceProvider actionsProvider,
			final InstanceProvider textAssistProvider,
			final View view) {
		this.presenter = presenter;
		this.actionsProvider = actionsProvider;
		this.textAssistProvider = textAssistProvider;
		this.view = view;
	}
	
	/** Fills the menu with the current actions; returns false when there are none. */
	public final boolean populateMenu(final Menu menu) {
		final MenuModel data = (MenuModel) actionsProvider.get();
		// A null model returns before clear, so the menu keeps its existing items.
		if (Intrinsics.areEqual(data, null)) return false;
		menu.clear();
		// E.g. the entries Cut, Copy, a break, a custom entry and a primary text-assist entry give
		// orders 1 to 4. Cut and Copy go in group 1 with platform ids. The custom entry goes in
		// group 2 with id 3. The assist item goes in the text-assist group with order 4.
		int order = 1;
		int customGroupId = 1;
		final List actionItems = data.items;
		final int size = actionItems.size();
		for (int i = 0; i < size; i++) {
			// Entries of any other type add nothing and do not advance order.
			final MenuEntry actionItem = (MenuEntry) actionItems.get(i);
			if (actionItem instanceof final PlatformMenuEntry platformAction) {
				final int groupId;
				if (Intrinsics.areEqual(actionItem.key, Keys.CUT)) {
					groupId = android.R.id.cut;
				} else if (Intrinsics.areEqual(actionItem.key, Keys.COPY)) {
					groupId = android.R.id.copy;
				} else if (Intrinsics.areEqual(actionItem.key, Keys.PASTE)) {
					groupId = android.R.id.paste;
				} else if (Intrinsics.areEqual(actionItem.key, Keys.SELECT_ALL)) {
					groupId = android.R.id.selectAll;
				} else if (Intrinsics.areEqual(actionItem.key, Keys.AUTOFILL)) {
					groupId = android.R.id.autofill;
				} else {
					// An entry without a known platform key takes the current order as its item
					// id.
					groupId = order;
				}
				MenuItem item = menu.add(customGroupId, groupId, order, platformAction.title);
				item.setShowAsAction(2);
				item.setOnMenuItemClickListener(
						new MenuItemClickHandler(platformAction, this, (byte) 0)
				);
				++order;
			} else if (actionItem instanceof MenuGroupBreak) {
				// A break adds no item; it only moves later platform entries into the next group.
				++customGroupId;
			} else if (actionItem instanceof final TextAssistEntry textLinkAction) {
				int itemId = order;
				++order;
				final Context context = view.getContext();
				final TextClassification textClassification = textLinkAction.classification;
				final int index = textLinkAction.actionIndex;
				final Drawable icon = textLinkAction.icon;
				// A negative index adds an item for the classification itself, labelled with its
				// label and handled with the view's context. Otherwise the action at that index of
				// getActions is used.
				if (index < 0) {
					MenuItem item = menu.add(
							android.R.id.textAssist,
							android.R.id.textAssist,
							itemId,
							textClassification.getLabel());
					item.setShowAsAction(2);
					item.setIcon(icon);
					item.setOnMenuItemClickListener(new MenuItemClickHandler(
							context, textClassification, (byte) 1));
				} else {
					// Only index 0 gets the text-assist id and the same show-as-action value as
					// platform items. The rest get id 0 and value 0, and their icon is set only
					// when present.
					final boolean primary = index == 0;
					final RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(index);
					MenuItem item = menu.add(
							android.R.id.textAssist,
							primary ? android.R.id.textAssist : 0,
							itemId,
							remoteAction.getTitle()
					);
					item.setShowAsAction(primary ? 2 : 0);
					if (icon != null) {
						item.setIcon(icon);
					}
					item.setOnMenuItemClickListener(new RemoteActionClickHandler(remoteAction));
				}
			}
		}
		return true;
	}
}
