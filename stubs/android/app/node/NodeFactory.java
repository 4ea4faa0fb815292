package app.node;

import androidx.compose.ui.node.ComposeUiNode;

/** Bridge: {@code NodeFactory.Companion} is ComposeUiNode.Companion (the inlined Layout's node setters' holder). */
public final class NodeFactory {
    private NodeFactory() {}

    public static final ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
}
