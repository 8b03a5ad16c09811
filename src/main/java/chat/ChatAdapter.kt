/*
 * Shows chat messages through a ListAdapter, split into two view types by isMyMessage. The type
 * ordinal chosen in getItemViewType picks the holder in onCreateViewHolder. onBindViewHolder then
 * dispatches on the holder class and sets the message on its binding. Only own-message rows
 * receive the click listener as a presenter. Diffing matches rows by id and rebinds a row when the
 * messages are unequal.
 */
package chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ChatMessageBaseBinding
import app.databinding2.ChatMessageBinding

import com.gartara.domain.entity.messaging.ChatMessage

class ChatAdapter(private val messageClickListener: MessageClickListener) :
        ListAdapter<ChatMessage, RecyclerView.ViewHolder>(MessageDiffCallback()) {


    enum class MessageType {
        CurrentMessage, OtherMessage
    }

    override fun getItemViewType(position: Int): Int {
        // true gives CurrentMessage's ordinal 0; any other value gives OtherMessage's ordinal 1.
        return when (getItem(position).isMyMessage) {
            true -> MessageType.CurrentMessage.ordinal
            else -> MessageType.OtherMessage.ordinal
        }
    }

    /**
     * View types are the enum ordinals, so this must map them exactly as getItemViewType does; any
     * other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                MessageType.CurrentMessage.ordinal -> CurrentMessageViewHolder.create(parent, messageClickListener = messageClickListener)
                MessageType.OtherMessage.ordinal -> OtherMessageViewHolder.create(parent)
                else -> throw IllegalArgumentException("UNKNOWN CHATTING ITEM")
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CurrentMessageViewHolder -> holder.bind(getItem(position))
            is OtherMessageViewHolder -> holder.bind(getItem(position))
            else -> throw IllegalArgumentException("UNKNOWN CHAT ITEM")
        }
    }

    class CurrentMessageViewHolder private constructor(private val binding: ChatMessageBinding) :
            RecyclerView.ViewHolder(binding.root) {

        companion object {

            /**
             * The same listener instance is set once at inflation and is shared by every
             * own-message row.
             */
            fun create(parent: ViewGroup, messageClickListener: MessageClickListener): CurrentMessageViewHolder {
                val binding = ChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.apply {
                    setPresenter(messageClickListener)
                }
                return CurrentMessageViewHolder(binding)
            }
        }

        fun bind(message: ChatMessage) {
            binding.apply {
                setMessage(message)
            }
        }
    }


    class OtherMessageViewHolder private constructor(private val binding: ChatMessageBaseBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): OtherMessageViewHolder {
                val binding = ChatMessageBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OtherMessageViewHolder(binding)
            }
        }

        fun bind(message: ChatMessage) {
            binding.apply {
                setMessage(message)
            }
        }
    }


    /**
     * Rows with the same id but unequal messages under ChatMessage's equals are updated in place
     * rather than removed and inserted.
     */
    class MessageDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
            return oldItem == newItem
        }

    }

}
