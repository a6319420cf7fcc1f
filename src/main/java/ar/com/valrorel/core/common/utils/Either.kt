package ar.com.valrorel.core.common.utils

/**
 * The result of a call that can fail: a Success holding the value, or a Fail holding the error
 * (an ErrorNetwork for every call that reaches the network).
 */
sealed class Either<out S, out E> {
    data class Success<out S>(val value: S) : Either<S, Nothing>()
    data class Fail<out E>(val value: E) : Either<Nothing, E>()

    /** Runs success on a Success's value or failure on a Fail's error, and returns what it gives. */
    fun <R> fold(success: (S) -> R, failure: (E) -> R): R = when (this) {
        is Success -> success(value)
        is Fail -> failure(value)
    }

    /** fold for suspending handlers. */
    suspend fun <R> suspendFold(success: suspend (S) -> R, failure: suspend (E) -> R): R = when (this) {
        is Success -> success(value)
        is Fail -> failure(value)
    }

    /** Maps a Success's value; a Fail passes through. */
    fun <T> map(transform: (S) -> T): Either<T, E> = when (this) {
        is Success -> Success(transform(value))
        is Fail -> this
    }

    companion object {
        fun <S> success(value: S): Either<S, Nothing> = Success(value)
        fun <E> fail(value: E): Either<Nothing, E> = Fail(value)

        /** Carries on with next when result is a Success; a Fail passes through. */
        fun <S, T, E> carryOn(result: Either<S, E>, next: (S) -> Either<T, E>): Either<T, E> = when (result) {
            is Success -> next(result.value)
            is Fail -> result
        }
    }
}
