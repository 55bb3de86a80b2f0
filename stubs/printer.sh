#!/usr/bin/env bash
# Printer stand-in: a CUPS print queue whose device is a file, so that the display's two print
# buttons print on a machine with no printer. Each job overwrites the file named in OUT below
# (a PJL header, then a PDF of the printed area). Run once as root, before the tests or before
# printing by hand: it installs cups (and cups-bsd, whose lpr Java sends jobs with) when missing,
# starts cupsd and adds the default queue.
set -euo pipefail
QUEUE=buy-file
OUT=/var/tmp/buy-printer.out
if ! command -v cupsd >/dev/null || ! command -v lpr >/dev/null; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y cups cups-bsd
fi
CONF=/etc/cups/cups-files.conf
if ! grep -qx 'FileDevice Yes' "$CONF"; then
	echo 'FileDevice Yes' >> "$CONF"
	pkill -x cupsd || true # a running cupsd reads the setting only when it starts
	sleep 1
fi
lpstat -r | grep -qx 'scheduler is running' || cupsd # asks the socket: pgrep also counts an unreaped dead cupsd
for _ in $(seq 30); do
	lpstat -r | grep -qx 'scheduler is running' && break
	sleep 1
done
lpadmin -p "$QUEUE" -E -v "file://$OUT" -m lsb/usr/cupsfilters/Generic-PDF_Printer-PDF.ppd
lpadmin -d "$QUEUE"
