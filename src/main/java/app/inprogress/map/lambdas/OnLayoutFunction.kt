package app.inprogress.map.lambdas

internal class OnLayoutFunction(private val binding: ClickBinding) : () -> Boolean {
    // Reports the view height to the callback only when it differs from the last reported one.
    override fun invoke(): Boolean {
        val height = binding.view.height
        val previousHeight = binding.selectedIndex
        // A null previous height means nothing was reported yet, so the first pass always reports.
        if (previousHeight == null || height != previousHeight) {
            binding.callback(height)
        }
        binding.selectedIndex = height
        return false
    }
}
