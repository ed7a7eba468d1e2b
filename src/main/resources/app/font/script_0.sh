# Lets the zfont plugin write secure settings, which applying needs.
# ADB runs it as "sh <this file>", the app through Shizuku as "sh <this file> shizuku".
# The app writes "plugin=<the plugin's package>" above these lines.
if pm grant $plugin android.permission.WRITE_SECURE_SETTINGS 2>&1; then
    echo "Done: $plugin may write secure settings"
else
    echo "Failed: install $plugin, then run this again"
fi
