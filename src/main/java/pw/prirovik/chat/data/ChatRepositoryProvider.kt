package pw.prirovik.chat.data

object ChatRepositoryProvider {
    /**
     * The lazy delegate is synchronized by default, so every thread shares the one ChatRepository
     * created on first access.
     */
    val instance: ChatRepository by lazy { ChatRepository() }

    fun getInstance(): ChatRepository = instance
}
