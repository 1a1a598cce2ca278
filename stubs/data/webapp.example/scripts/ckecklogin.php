Welcome back, player!
