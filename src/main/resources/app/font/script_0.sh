# Lets the zfont plugin write secure settings, which applying needs.
# ADB runs it as "sh <this file>", the app through Shizuku as "sh <this file> shizuku".
plugin=plugin2.example.com.oppo.qemu.keyboard
if pm grant $plugin android.permission.WRITE_SECURE_SETTINGS 2>&1; then
    echo "Done: $plugin may write secure settings"
else
    echo "Failed: install $plugin, then run this again"
fi
