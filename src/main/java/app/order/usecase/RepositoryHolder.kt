/*
 * Wraps an UnreadOrderTracker, exposing it through the public repository property.
 */
package app.order.usecase

import app.repository.UnreadOrderTracker

class RepositoryHolder(val repository: UnreadOrderTracker)
