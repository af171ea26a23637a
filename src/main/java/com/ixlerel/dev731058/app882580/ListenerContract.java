/*
 * Interface that adds no members of its own to BaseContract.
 */
package com.ixlerel.dev731058.app882580;

public interface ListenerContract extends BaseContract {
}
