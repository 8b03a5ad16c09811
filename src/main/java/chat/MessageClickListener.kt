package chat

import com.gartara.domain.entity.messaging.ChatMessage

/**
 * Holds the callback given to own-message rows as their binding presenter.
 */
class MessageClickListener(val onClickMessage: (ChatMessage) -> Unit)
