package pw.prirovik.chat.data

object ChatRepositoryProvider {
    /**
     * The lazy delegate is synchronized by default, so every thread shares the one ChatRepository
     * created on first access.
     */
    val instance: ChatRepository by lazy { ChatRepository() }

    // Another JVM name: the property's getter is already getInstance().
    @JvmName("obtain")
    fun getInstance(): ChatRepository = instance
}
